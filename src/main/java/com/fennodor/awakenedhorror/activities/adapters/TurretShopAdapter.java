/*
 * Shows every TurretType, in declaration order, as a shop row with icon, name, prices, description
 * and stats. Each bind reads the turret's count from the game state to choose between an unlock
 * button for locked types and a buy button for unlocked ones. The button listeners change the game
 * state and call notifyDataSetChanged, which rebinds the rows against the new counts.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.holders.TurretInfoHolder;
import com.fennodor.awakenedhorror.model.TurretType;

public class TurretShopAdapter extends BaseAdapter {

    public TurretType[] turrets;

    public TurretShopAdapter() {
        // values() returns a fresh array on each call, so changes to this field never touch the
        // enum.
        turrets = TurretType.values();
    }

    public TurretType getTurretAt(int index) {
        return turrets[index];
    }

    @Override
    public int getCount() {
        return turrets.length;
    }

    @Override
    public Object getItem(int position) {
        return getTurretAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TurretInfoHolder turretInfoHolder;
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.turret_fragment, null);
            turretInfoHolder = new TurretInfoHolder(convertView);
            convertView.setTag(turretInfoHolder);
        } else {
            turretInfoHolder = (TurretInfoHolder)convertView.getTag();
        }

        TurretType turret = getTurretAt(position);

        Picasso.with(parent.getContext()).
                load(turret.iconRes)
                .into(turretInfoHolder.icon);

        turretInfoHolder.turretName.setText(turret.nameRes);
        // Numbers are turned into strings by concatenation so they can fill the format
        // placeholders.
        turretInfoHolder.unlockPrice.setText(context.getString(R.string.ut_turret_unlock_price, "" + turret.unlockCost));
        turretInfoHolder.buyPrice.setText(context.getString(R.string.ut_turret_price, "" + turret.upgradeCost));
        turretInfoHolder.infoText.setText(turret.infoRes);
        turretInfoHolder.damageText.setText(context.getString(R.string.uw_weapon_damage, "" + turret.damage));
        turretInfoHolder.frequencyText.setText(context.getString(R.string.uw_weapon_frequency, "" + turret.attackSpeed));

        // a negative count marks a turret that is not unlocked yet
        if ((Long) App.gameState.getTurretCounts().get(turret) < 0) {
            turretInfoHolder.unlockButton.setVisibility(View.VISIBLE);
            turretInfoHolder.buyButton.setVisibility(View.GONE);
            turretInfoHolder.purchasedText.setText(context.getString(R.string.ut_turret_purchased, "0"));
        } else {
            turretInfoHolder.unlockButton.setVisibility(View.GONE);
            turretInfoHolder.buyButton.setVisibility(View.VISIBLE);
            turretInfoHolder.purchasedText.setText(context.getString(R.string.ut_turret_purchased, "" + App.gameState.getTurretCounts().get(turret)));

        }

        // Both listeners are set on every bind even though one button is hidden, so a recycled row
        // never keeps the previous turret's handlers.
        turretInfoHolder.unlockButton.setOnClickListener(new TurretSellListener(this, turret, context));
        turretInfoHolder.buyButton.setOnClickListener(new TurretBuyListener(this, turret, context));

        return convertView;
    }
}
