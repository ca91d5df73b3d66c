/*
 * Exposes a float alpha for a ViewGroup's children so an animator can drive it. set records the
 * value in a view tag and copies it to every child present at that moment, and get reads the tag
 * back, returning 1.0 when none has been stored.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.zalsatro.attendance.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object obj) {
        Float alphaTag = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        return alphaTag == null ? Float.valueOf(1.0f) : alphaTag;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ViewGroup viewGroup = (ViewGroup) obj;
        float floatValue = ((Float) obj2).floatValue();
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
