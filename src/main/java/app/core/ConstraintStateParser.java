package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Reads one constraint state entry from XML attributes.
 */
public final class ConstraintStateParser {
  /**
   * -1 and NaN mean the attribute was absent, since each default is kept when its attribute is not
   * set.
   */
  public int constraintSetId = -1;
  public float dimensionW = Float.NaN;
  public float dimensionX = Float.NaN;
  public float dimensionY = Float.NaN;
  public float dimensionZ = Float.NaN;
  /** Builder holding the constraints of a referenced layout, or null when none was referenced. */
  public ConstraintSetBuilder constraintSet;

  /**
   * Parses the attributes of the current XML element.
   */
  public ConstraintStateParser(Context context, final XmlResourceParser parser) {
    super();

    // The TypedArray must be recycled after use, which happens at the end of the loop.
    TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), styleable.toggleAttrs);
    int count = a.getIndexCount();

    for(int i = 0; i < count; ++i) {
      int attr = a.getIndex(i);
      if (attr == 0) {
        this.constraintSetId = a.getResourceId(attr, this.constraintSetId);
        // Throws Resources.NotFoundException if the resource id is still -1 or unknown.
        String type = context.getResources().getResourceTypeName(this.constraintSetId);
        context.getResources().getResourceName(this.constraintSetId);
        // A layout reference is inflated immediately and its constraints are applied to a fresh
        // builder, which is kept in constraintSet.
        if ("layout".equals(type)) {
          this.constraintSet = new ConstraintSetBuilder();
          this.constraintSet.apply(
              (ConstraintLayout) LayoutInflater.from(context).inflate(this.constraintSetId, null));
        }

      } else if (attr == 1) {
        this.dimensionX = a.getDimension(attr, this.dimensionX);
      } else if (attr == 2) {
        this.dimensionY = a.getDimension(attr, this.dimensionY);
      } else if (attr == 3) {
        this.dimensionZ = a.getDimension(attr, this.dimensionZ);
      } else if (attr == 4) {
        this.dimensionW = a.getDimension(attr, this.dimensionW);
      } else {
        // Unknown attribute indexes are logged and skipped without failing the parse.
        Log.v("ConstraintLayoutStates", "Unknown tag");
      }
    }

    a.recycle();
  }
}
