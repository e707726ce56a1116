/*
 * Draws a translucent weapon panel. It has a left column of slot labels "1" and "2" with a
 * highlight rectangle behind the current slot, the weapon name along the top, an ammo count, and a
 * weapon icon scaled to fill the space right of the column. The constructor builds all children
 * with z-indices: the selector at 2 and the text at 3. It then sorts them so the text draws above
 * the selector. setWeapon changes the icon tile, the name and the selector row. setAmmoText
 * replaces only the ammo string.
 */
package com.fennodor.awakenedhorror.game.hud;

import com.fennodor.awakenedhorror.game.GameActivity;
import com.fennodor.awakenedhorror.game.GameComponent;
import com.fennodor.awakenedhorror.model.Weapon;
import com.fennodor.awakenedhorror.model.WeaponType;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class WeaponPanel extends Rectangle {

    private Text nameText, slotTextOne, slotTextTwo, ammoText;
    private TiledSprite iconSprite;
    private Rectangle selector;
    /**
     * Width of "123" in the HUD font; it sets the left slot column and the x offset of the name
     * and icon.
     */
    private float slotColumnWidth;

    public WeaponPanel(float pX, float pY, float pWidth, float pHeight,
                       VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);

        setColor(GameComponent.SECONDARY_COLOR);
        setAlpha(.6f);

        slotColumnWidth = FontUtils.measureText(
                GameActivity.resources.hudFont, "123");

        // Slot "1" sits at three quarters of the panel height and slot "2" at one quarter.
        slotTextOne = new Text(slotColumnWidth / 2, pHeight * .75f,
                GameActivity.resources.hudFont, "1",
                pVertexBufferObjectManager);
        slotTextOne.setAlpha(.6f);
        slotTextOne.setZIndex(3);
        attachChild(slotTextOne);

        slotTextTwo = new Text(slotColumnWidth / 2, pHeight * .25f,
                GameActivity.resources.hudFont, "2",
                pVertexBufferObjectManager);
        slotTextTwo.setZIndex(3);
        slotTextTwo.setAlpha(.6f);
        attachChild(slotTextTwo);

        // Half the panel's height, so it covers exactly one slot label's row.
        selector = new Rectangle(slotColumnWidth / 2, pHeight * .25f,
                slotColumnWidth, pHeight / 2, pVertexBufferObjectManager);
        selector.setColor(GameComponent.PRIMARY_COLOR);
        selector.setAlpha(.6f);
        selector.setZIndex(2);
        attachChild(selector);

        initNameText(pWidth, pHeight, pVertexBufferObjectManager);
        initAmmoText(pWidth, pHeight, pVertexBufferObjectManager);
        initIcon(pWidth, pHeight, pVertexBufferObjectManager);

        // Needed so the z-indices set above take effect in draw order.
        sortChildren();
    }

    private void initAmmoText(float pWidth, float pHeight,
                              VertexBufferObjectManager vertexBufferObjectManager) {
        // AndEngine Text reserves capacity from its initial string, so this nine-character
        // placeholder bounds later ammo strings.
        ammoText = new Text(0, 0,
                GameActivity.resources.hudFont, "1000/1000",
                vertexBufferObjectManager);
        // The centre is placed half a width in from the panel's right edge, so the text ends flush
        // with that edge.
        ammoText.setPosition
                (pWidth - ammoText.getWidth() / 2,
                        ammoText.getHeight());
        ammoText.setAlpha(.6f);

        ammoText.setZIndex(3);

        attachChild(ammoText);
    }

    private void updateSelector(WeaponType type) {
        // GUN highlights the row at one quarter height, where slot "2" is; any other type
        // highlights slot "1".
        float y = type == WeaponType.GUN ?
                getHeight() * .25f : getHeight() * .75f;

        selector.setY(y);
    }

    private void initNameText(float pWidth, float pHeight,
                              VertexBufferObjectManager vertexBufferObjectManager) {
        // The eight-character initial string likewise bounds the weapon names setText can hold.
        nameText = new Text(0, 0,
                GameActivity.resources.hudFont, "-BARRET-",
                vertexBufferObjectManager);
        // Starts just right of the slot column, with its top edge flush against the panel's top.
        nameText.setPosition(slotColumnWidth + nameText.getWidth() / 2,
                pHeight - nameText.getHeight() / 2);
        nameText.setAlpha(.6f);
        nameText.setZIndex(3);
        attachChild(nameText);
    }

    private void initIcon(float pWidth, float pHeight,
                          VertexBufferObjectManager vertexBufferObjectManager) {

        float spriteWidth = pWidth - slotColumnWidth;
        // Keeps the icon's aspect ratio; a 200 by 100 region drawn 150 wide becomes 75 tall.
        float spriteHeight = GameActivity.resources.weaponIcons.getHeight() *
                (spriteWidth / GameActivity.resources.weaponIcons.getWidth());

        iconSprite = new TiledSprite(spriteWidth / 2 + slotColumnWidth, pHeight / 2,
                spriteWidth,
                spriteHeight, GameActivity.resources.weaponIcons,
                GameActivity.instance.getVertexBufferObjectManager());
        attachChild(iconSprite);

    }

    public void setWeapon(Weapon weapon,
                           VertexBufferObjectManager vertexBufferObjectManager
    ) {

        updateSelector(weapon.weaponType);

        // The weapon's id is used directly as the icon tile index, so ids must match tile
        // positions in weaponIcons.
        iconSprite.setCurrentTileIndex(weapon.id);

        nameText.setText(weapon.displayName);
        updateSelector(weapon.weaponType);

    }

    public void setAmmoText(String ammoText) {
        this.ammoText.setText(ammoText);
    }
}
