// Stand-in for AndEngine's org.andengine.opengl.view.RenderSurfaceView: a plain view a layout can hold;
// the game activity makes the engine its touch listener. Nothing is rendered.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
