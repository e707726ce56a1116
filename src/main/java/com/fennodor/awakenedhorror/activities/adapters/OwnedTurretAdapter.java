/*
 * Lists the turret types the player holds at least one of, showing each with its icon, name,
 * current count and a select button. The list is built once in the constructor from the game
 * state's turret counts. OwnedTurretClickListener later uses a turret, drops it from ownedTurrets
 * when its count falls to zero or below, and then calls the subclass's onTurretSelected.
 */
package com.fennodor.awakenedhorror.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.fennodor.awakenedhorror.App;
import com.fennodor.awakenedhorror.R;
import com.fennodor.awakenedhorror.activities.holders.TurretItemHolder;
import com.fennodor.awakenedhorror.model.TurretType;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public abstract class OwnedTurretAdapter extends BaseAdapter {

    /**
     * Holds the owned types in TurretType declaration order. OwnedTurretClickListener shrinks it
     * in place when a turret's count runs out.
     */
    public ArrayList ownedTurrets = new ArrayList();

    public OwnedTurretAdapter() {
        ConcurrentHashMap owned = App.gameState.getTurretCounts();
        for (TurretType type : TurretType.values()) {
            // Every TurretType needs an entry in the map, because a missing one unboxes null and
            // throws NullPointerException. Types with a zero or negative count are both left out.
            if ((Long) owned.get(type) > 0) {
                ownedTurrets.add(type);
            }
        }
    }

    public TurretType getTurretAt(int index) {
        return (TurretType)ownedTurrets.get(index);
    }

    public abstract void onTurretSelected(TurretType turret);

    @Override
    public int getCount() {
        return ownedTurrets.size();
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
        TurretItemHolder holder;
        Context context = parent.getContext();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_turret_item, null);
            holder = new TurretItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TurretItemHolder)convertView.getTag();
        }

        // Rows are recycled through the holder tag, so every field and the click listener are set
        // again on each bind. A recycled row would otherwise keep the turret of the row it last
        // showed.
        final TurretType turret = getTurretAt(position);

        Picasso.with(parent.getContext()).load(turret.iconRes).
                fit().
                centerInside().
                into(holder.icon);

        holder.turretName.setText(turret.nameRes);
        // The count is read from the game state at bind time rather than from the snapshot, so it
        // shows the value after each use.
        holder.turretQuantity.setText(context.getString(R.string.ut_turret_quantity, App.gameState.getTurretCounts().get(turret)));
        holder.selectButton.setOnClickListener(new OwnedTurretClickListener(this, turret));

        return convertView;
    }

}
