package geometry;

import android.graphics.RectF;

public final class RectConstants {

    public static final RectF BASE_RECT = new RectF(-1, -1, 1, 1);
}
