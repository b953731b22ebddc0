package net.grobas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PolygonImageView: a plain ImageView, without the polygon mask.
 */
public class PolygonImageView extends ImageView {

    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
