/*
 * Loads every texture region and the HUD font a game level uses, all in the constructor and all
 * from assets under gfx/. Each loader creates an atlas, places one or more images in it and calls
 * load(). It then either keeps the region the factory returned or cuts the atlas into named frame
 * strips by pixel coordinates. Atlases stay private, and the regions are published as public
 * fields for other code to read. The level theme decides which background images are loaded, and
 * only FOREST and WINTER get a top layer.
 */
package com.fennodor.awakenedhorror.game.level;

import android.content.res.AssetManager;
import android.graphics.Color;

import com.fennodor.awakenedhorror.game.GameActivity;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class GameTextures {

    /**
     * Each atlas field is assigned by exactly one loader. levelTopAtlas stays null for the STREET
     * theme.
     */
    private BitmapTextureAtlas levelBottomAtlas;
    private BitmapTextureAtlas levelTopAtlas;
    private BitmapTextureAtlas playerAtlas;
    private BitmapTextureAtlas bloodAtlas;
    private BitmapTextureAtlas zombieAtlasFat;
    private BitmapTextureAtlas zombieAtlasOffice;
    private BitmapTextureAtlas zombieAtlasSimple;
    private BitmapTextureAtlas zombieAtlasWalker;
    private BitmapTextureAtlas bonusAtlas;
    private BitmapTextureAtlas explosionAtlas;
    private BitmapTextureAtlas turretsAtlas1;
    private BitmapTextureAtlas turretsAtlas2;
    private BitmapTextureAtlas freezeAtlas;
    private BitmapTextureAtlas scaryAtlas;
    private BitmapTextureAtlas shieldAtlas;
    private BitmapTextureAtlas regenerationAtlas;
    private BitmapTextureAtlas biohazardAtlas;
    private BitmapTextureAtlas weaponsAtlas;
    private BitmapTextureAtlas joystickAtlas;

    /**
     * levelBackground is set for every theme the constructor's switch handles. levelTopLayer is
     * set only for FOREST and WINTER and is null for STREET, so readers must check it.
     */
    public ITextureRegion levelBackground;
    public ITextureRegion levelTopLayer;
    public ITextureRegion hudElement;
    public ITextureRegion joystickBody;
    public ITextureRegion joystickArrow;

    /**
     * Holds 6 columns by 3 rows, 18 tiles in all, kept as the factory returned them.
     */
    public ITiledTextureRegion weaponIcons;

    public ITiledTextureRegion explosionAnim;
    public ITiledTextureRegion turretSetA;
    public ITiledTextureRegion turretSetB;
    public ITiledTextureRegion turretSetC;
    /**
     * Covers the whole 3 by 2 turret sheet as six tiles. The six turret2Part fields below are
     * separate regions over the same cells.
     */
    public ITiledTextureRegion turret2Sheet;
    public ITextureRegion turret2PartOne;
    public ITextureRegion turret2PartTwo;
    public ITextureRegion turret2PartThree;
    public ITextureRegion turret2PartFour;
    public ITextureRegion turret2PartFive;
    public ITextureRegion turret2PartSix;


    public ITiledTextureRegion freezeAnim;
    public ITiledTextureRegion regenerationAnim;
    public ITiledTextureRegion scaryAnim;
    public ITiledTextureRegion shieldAnim;
    public ITiledTextureRegion biohazardAnim;
    /**
     * Fifteen 64 by 64 regions filled column by column by loadBlood. The index order is worked
     * through there.
     */
    public ITextureRegion[] bloodRegions;
    public ITiledTextureRegion bonusIcons;


    /**
     * Both strips come from one 8 by 7 sheet: the idle row first, then six walk rows.
     */
    public ITiledTextureRegion playerIdle;
    public ITiledTextureRegion playerWalk;

    /**
     * Every zombie kind has an idle, a walk and an attack strip. The kinds share atlases in pairs:
     * fat with homeless, office with police, simple with soldier, walker with worker.
     */
    public ITiledTextureRegion fatZombieIdle;
    public ITiledTextureRegion fatZombieWalk;
    public ITiledTextureRegion fatZombieAttack;
    public ITiledTextureRegion homelessZombieIdle;
    public ITiledTextureRegion homelessZombieWalk;
    public ITiledTextureRegion homelessZombieAttack;

    public ITiledTextureRegion officeZombieIdle;
    public ITiledTextureRegion officeZombieWalk;
    public ITiledTextureRegion officeZombieAttack;
    public ITiledTextureRegion policeZombieIdle;
    public ITiledTextureRegion policeZombieWalk;
    public ITiledTextureRegion policeZombieAttack;

    public ITiledTextureRegion simpleZombieIdle;
    public ITiledTextureRegion simpleZombieWalk;
    public ITiledTextureRegion simpleZombieAttack;
    public ITiledTextureRegion soldierZombieIdle;
    public ITiledTextureRegion soldierZombieWalk;
    public ITiledTextureRegion soldierZombieAttack;

    public ITiledTextureRegion walkerZombieIdle;
    public ITiledTextureRegion walkerZombieWalk;
    public ITiledTextureRegion walkerZombieAttack;
    public ITiledTextureRegion workerZombieIdle;
    public ITiledTextureRegion workerZombieWalk;
    public ITiledTextureRegion workerZombieAttack;

    public Font hudFont;


    public GameTextures(LevelTheme theme) {
        // The base path is a static setting on the factory, so it applies to every later
        // createFromAsset and createTiledFromAsset call. All paths below are relative to gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // GameActivity.instance must already be set. If it is null, this throws a
        // NullPointerException before any atlas is created.
        TextureManager manager = GameActivity.instance.getTextureManager();
        AssetManager asset = GameActivity.instance.getAssets();
        FontManager fontM = GameActivity.instance.getFontManager();

        // Each loader fills only its own atlas and fields, so this order only decides the order in
        // which atlases are created and loaded.
        loadJoystick(manager, asset);
        loadPlayer(manager, asset);
        loadZombies(manager, asset);
        loadBlood(manager, asset);
        loadBonus(manager, asset);
        loadExplosion(manager, asset);
        loadFreeze(manager, asset);
        loadRegeneration(manager, asset);
        loadBiohazard(manager, asset);
        loadScary(manager, asset);
        loadShield(manager, asset);
        loadTurrets(manager, asset);
        loadFont(manager, asset, fontM);
        loadWeapons(manager, asset);

        // A null theme throws a NullPointerException at this switch. Any constant without a case
        // here loads no level images and leaves levelBackground null.
        switch (theme) {
            case STREET:
                // STREET uses a single image, so levelTopAtlas and levelTopLayer stay null.
                loadLevelBottom(manager, asset, "levels/level_1.png");
                break;
            case FOREST:
                loadLevelBottom(manager, asset, "levels/level_2_bottom.png");
                loadLevelTop(manager, asset, "levels/level_2_top.png");
                break;
            case WINTER:
                loadLevelBottom(manager, asset, "levels/level_3_bottom.png");
                loadLevelTop(manager, asset, "levels/level_3_top.png");
                break;
        }
    }

    private void loadWeapons(TextureManager manager, AssetManager asset) {
        // A 768 by 192 atlas split into 6 columns and 3 rows gives 128 by 64 cells when the image
        // fills the atlas. The tiled region the factory returns is kept directly.
        weaponsAtlas = new BitmapTextureAtlas(manager, 768, 192, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        weaponIcons = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(weaponsAtlas, asset, "ui/weapons.png", 0, 0, 6, 3);
        weaponsAtlas.load();
    }

    private void loadLevelBottom(TextureManager manager, AssetManager asset, String path) {
        // The image is placed at the origin, so it must fit within this 512 by 512 atlas.
        // loadLevelTop allows 1024 by 1024 for the top layer.
        levelBottomAtlas = new BitmapTextureAtlas(manager, 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        levelBackground = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelBottomAtlas, asset, path, 0, 0);
        levelBottomAtlas.load();
    }

    private void loadLevelTop(TextureManager manager, AssetManager asset, String path) {
        // Only FOREST and WINTER call this, after their bottom layer is loaded.
        levelTopAtlas = new BitmapTextureAtlas(manager, 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        levelTopLayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelTopAtlas, asset, path, 0, 0);
        levelTopAtlas.load();
    }

    private void loadShield(TextureManager manager, AssetManager asset) {
        // Shield, scary, biohazard, regeneration and freeze all use this layout. Each is a 1024 by
        // 512 atlas cut 8 by 4 into 32 frames, which are 128 by 128 when the image fills the
        // atlas.
        shieldAtlas = new BitmapTextureAtlas(manager, 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        shieldAnim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shieldAtlas, asset, "game/shield_anim.png", 0, 0, 8, 4);
        shieldAtlas.load();
    }

    private void loadScary(TextureManager manager, AssetManager asset) {
        scaryAtlas = new BitmapTextureAtlas(manager, 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        scaryAnim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(scaryAtlas, asset, "game/scary_anim.png", 0, 0, 8, 4);
        scaryAtlas.load();
    }

    private void loadBiohazard(TextureManager manager, AssetManager asset) {
        biohazardAtlas = new BitmapTextureAtlas(manager, 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        biohazardAnim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(biohazardAtlas, asset, "game/biohazard_anim.png", 0, 0, 8, 4);
        biohazardAtlas.load();
    }

    private void loadRegeneration(TextureManager manager, AssetManager asset) {
        regenerationAtlas = new BitmapTextureAtlas(manager, 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        regenerationAnim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(regenerationAtlas, asset, "game/regeneration_anim.png", 0, 0, 8, 4);
        regenerationAtlas.load();
    }

    private void loadFreeze(TextureManager manager, AssetManager asset) {
        freezeAtlas = new BitmapTextureAtlas(manager, 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        freezeAnim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(freezeAtlas, asset, "game/freeze_anim.png", 0, 0, 8, 4);
        freezeAtlas.load();
    }

    private void loadTurrets(TextureManager manager, AssetManager asset) {
        turretsAtlas1 = new BitmapTextureAtlas(manager, 1024, 768, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The region this call returns is discarded, because the call only serves to put the image
        // into the atlas at (0, 0). Its 4 by 3 grid has no effect on the strips cut below.
        BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(turretsAtlas1, asset, "turrets/turrets_1.png", 0, 0, 4, 3);
        turretsAtlas1.load();

        // Each strip is one 256-pixel-high row split into 4 frames of 1024 / 4 = 256 by 256. A
        // reads from y 0, B from y 256 and C from y 512, and 512 + 256 = 768 is the atlas height.
        turretSetA = TextureRegionFactory.extractTiledFromTexture(turretsAtlas1, 0, 0, 1024, 256, 4, 1);
        turretSetB = TextureRegionFactory.extractTiledFromTexture(turretsAtlas1, 0, 256, 1024, 256, 4, 1);
        turretSetC = TextureRegionFactory.extractTiledFromTexture(turretsAtlas1, 0, 512, 1024, 256, 4, 1);

        turretsAtlas2 = new BitmapTextureAtlas(manager, 768, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Unlike the first turret atlas, the tiled region is kept here as turret2Sheet. The single
        // parts below are cut from the same atlas.
        turret2Sheet = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(turretsAtlas2, asset, "turrets/turrets_2.png", 0, 0, 3, 2);
        turretsAtlas2.load();

        // The six parts are the 256x256 cells of the 3x2 grid in row-major order: One, Two and
        // Three on the top row, Four, Five and Six below. Part Five is at (256, 256), the middle
        // cell of the bottom row. The order of these assignments does not matter.
        turret2PartFive = TextureRegionFactory.extractFromTexture(turretsAtlas2, 256, 256, 256, 256);
        turret2PartOne = TextureRegionFactory.extractFromTexture(turretsAtlas2, 0, 0, 256, 256);
        turret2PartTwo = TextureRegionFactory.extractFromTexture(turretsAtlas2, 256, 0, 256, 256);
        turret2PartThree = TextureRegionFactory.extractFromTexture(turretsAtlas2, 512, 0, 256, 256);
        turret2PartFour = TextureRegionFactory.extractFromTexture(turretsAtlas2, 0, 256, 256, 256);
        turret2PartSix = TextureRegionFactory.extractFromTexture(turretsAtlas2, 512, 256, 256, 256);
    }

    private void loadExplosion(TextureManager manager, AssetManager asset) {
        // A 512 by 256 atlas cut 8 by 4 gives 32 frames of 64 by 64 when the image fills it.
        explosionAtlas = new BitmapTextureAtlas(manager, 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        explosionAnim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(explosionAtlas, asset, "game/explosion.png", 0, 0, 8, 4);
        explosionAtlas.load();
    }

    private void loadJoystick(TextureManager manager, AssetManager asset) {
        // Uses the constructor's default texture options rather than BILINEAR_PREMULTIPLYALPHA, as
        // the zombie, blood and bonus atlases do.
        joystickAtlas = new BitmapTextureAtlas(manager, 512, 256);
        joystickBody = BitmapTextureAtlasTextureRegionFactory.createFromAsset(joystickAtlas, asset, "ui/joy_body.png", 0, 0);
        // The arrow sits at x 256, so the body gets the left 256 columns of the atlas and the
        // arrow the right 256.
        joystickArrow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(joystickAtlas, asset, "ui/joy_arrow.png", 256, 0);
        joystickAtlas.load();
    }

    private void loadPlayer(TextureManager manager, AssetManager asset) {
        playerAtlas = new BitmapTextureAtlas(manager, 1024, 896, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The returned region is discarded, and the call only places the sheet. The grid is 8
        // columns of 1024 / 8 = 128 pixels and 7 rows of 896 / 7 = 128.
        BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(playerAtlas, asset, "creatures/player.png", 0, 0, 8, 7);
        playerAtlas.load();

        // Idle is row 0 and gives 8 frames of 128 by 128.
        playerIdle = TextureRegionFactory.extractTiledFromTexture(playerAtlas, 0, 0, 1024, 128, 8, 1);
        // Walk starts at y 128 and spans the remaining 768 pixels, which is 6 rows, so it has 8 ×
        // 6 = 48 frames. 128 + 768 = 896 is the bottom of the atlas.
        playerWalk = TextureRegionFactory.extractTiledFromTexture(playerAtlas, 0, 128, 1024, 768, 8, 6);
    }

    private void loadZombies(TextureManager manager, AssetManager asset) {
        // Each zombie atlas is 1024 square and holds two creature sheets stacked vertically, at y
        // 0 and y 512, each 512 high. The regions returned when placing them are discarded, and
        // their 8 by 4 grids are not used again.
        zombieAtlasFat = new BitmapTextureAtlas(manager, 1024, 1024);
        {
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasFat, asset, "creatures/zombie_fat.png", 0,
                    0, 8, 4);
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasFat, asset, "creatures/zombie_homeless.png", 0,
                    512, 8, 4);
        }
        zombieAtlasFat.load();
        {
            // Inside each 512-high sheet, the idle row is at offset 0 (8 frames of 128 by 128).
            // The walk rows start at 128 and span 256 pixels (16 frames), and the attack row is at
            // 384 (8 frames). The second sheet adds 512 to each offset, giving 512, 640 and 896,
            // and 896 + 128 = 1024 is the atlas bottom.
            fatZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasFat, 0, 0, 1024, 128, 8, 1);
            fatZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasFat, 0, 128, 1024, 256, 8, 2);
            fatZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasFat, 0, 384, 1024, 128, 8, 1);

            homelessZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasFat, 0, 512, 1024, 128, 8, 1);
            homelessZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasFat, 0, 640, 1024, 256, 8, 2);
            homelessZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasFat, 0, 896, 1024, 128, 8, 1);
        }

        // Same two-sheet layout and offsets as the fat and homeless atlas. A sheet with a
        // different row count would need its own offsets in every block that copies them.
        zombieAtlasOffice = new BitmapTextureAtlas(manager, 1024, 1024);
        {
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasOffice, asset, "creatures/zombie_office.png", 0,
                    0, 8, 4);
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasOffice, asset, "creatures/zombie_police.png", 0,
                    512, 8, 4);
        }
        zombieAtlasOffice.load();
        {
            officeZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasOffice, 0, 0, 1024, 128, 8, 1);
            officeZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasOffice, 0, 128, 1024, 256, 8, 2);
            officeZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasOffice, 0, 384, 1024, 128, 8, 1);

            policeZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasOffice, 0, 512, 1024, 128, 8, 1);
            policeZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasOffice, 0, 640, 1024, 256, 8, 2);
            policeZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasOffice, 0, 896, 1024, 128, 8, 1);
        }

        zombieAtlasSimple = new BitmapTextureAtlas(manager, 1024, 1024);
        {
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasSimple, asset, "creatures/zombie_simple.png", 0,
                    0, 8, 4);
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasSimple, asset, "creatures/zombie_soldier.png", 0,
                    512, 8, 4);
        }
        zombieAtlasSimple.load();
        {
            simpleZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasSimple, 0, 0, 1024, 128, 8, 1);
            simpleZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasSimple, 0, 128, 1024, 256, 8, 2);
            simpleZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasSimple, 0, 384, 1024, 128, 8, 1);

            soldierZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasSimple, 0, 512, 1024, 128, 8, 1);
            soldierZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasSimple, 0, 640, 1024, 256, 8, 2);
            soldierZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasSimple, 0, 896, 1024, 128, 8, 1);
        }

        zombieAtlasWalker = new BitmapTextureAtlas(manager, 1024, 1024);
        {
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasWalker, asset, "creatures/zombie_walker.png", 0,
                    0, 8, 4);
            BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zombieAtlasWalker, asset, "creatures/zombie_worker.png", 0,
                    512, 8, 4);
        }
        zombieAtlasWalker.load();
        {
            walkerZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasWalker, 0, 0, 1024, 128, 8, 1);
            walkerZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasWalker, 0, 128, 1024, 256, 8, 2);
            walkerZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasWalker, 0, 384, 1024, 128, 8, 1);

            workerZombieIdle = TextureRegionFactory.extractTiledFromTexture(zombieAtlasWalker, 0, 512, 1024, 128, 8, 1);
            workerZombieWalk = TextureRegionFactory.extractTiledFromTexture(zombieAtlasWalker, 0, 640, 1024, 256, 8, 2);
            workerZombieAttack = TextureRegionFactory.extractTiledFromTexture(zombieAtlasWalker, 0, 896, 1024, 128, 8, 1);
        }
    }

    private void loadBlood(TextureManager manager, AssetManager asset) {
        // 320 by 192 gives 5 columns by 3 rows of 64-pixel cells. This matches the 64 step and
        // cell size used in the loop below.
        bloodAtlas = new BitmapTextureAtlas(manager, 320, 192);
        // The returned region is discarded, because the single cells are extracted by coordinates
        // below.
        BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bloodAtlas, asset, "game/blood.png", 0, 0, 5, 3);
        bloodAtlas.load();

        // The length 15 is 5 × 3. Changing the grid means changing this size and both loop bounds
        // together, or the loop writes past the array or leaves nulls.
        bloodRegions = new ITextureRegion[15];
        int index = 0;
        // x is the outer loop, so the array fills column by column and index = x × 3 + y. For
        // example, bloodRegions[4] is x 1, y 1 at (64, 64), and bloodRegions[14] is x 4, y 2 at
        // (256, 128).
        for (int x = 0; x < 5; x++)
            for (int y = 0; y < 3; y++) {
                bloodRegions[index] = TextureRegionFactory.extractFromTexture(bloodAtlas, x * 64, y * 64, 64, 64);
                index++;
            }
    }

    private void loadBonus(TextureManager manager, AssetManager asset) {
        // A 512 by 512 atlas cut 4 by 4 gives 16 icons of 128 by 128 when the image fills it.
        bonusAtlas = new BitmapTextureAtlas(manager, 512, 512);
        bonusIcons = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bonusAtlas, asset, "game/bonus.png", 0, 0, 4, 4);
        bonusAtlas.load();
    }

    /**
     * Unlike the other loaders this method is public. Calling it again replaces hudFont with a
     * new font and its own texture.
     */
    public void loadFont(TextureManager manager, AssetManager asset, FontManager fontM) {
        // The font texture is 1024 square when screenWidth exceeds 512, and 512 otherwise. Text
        // height is 3.5% of screenHeight, so a 1280 by 720 screen gives a 1024 texture and a
        // 25.2-pixel font, antialiased and white.
        hudFont = FontFactory.createFromAsset(fontM, manager, GameActivity.screenWidth > 512 ? 1024 : 512, GameActivity.screenWidth > 512 ? 1024 : 512,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA, asset, "fonts/gamefont2.ttf", GameActivity.screenHeight * 0.035f, true, Color.WHITE);
        hudFont.load();
    }
}
