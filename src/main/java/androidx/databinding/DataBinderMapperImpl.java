package androidx.databinding;

/**
 * What the data-binding compiler writes for this app: the mapper DataBindingUtil starts from, which
 * merges in the app module's mapper (and through it the mappers that one collects). The app's
 * mapper is named by class, so it is loaded when a binding is first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    // The name must match the app module's package; it is not checked at compile time.
    addMapper("com.pelrerel.amiondroid.presentation.DataBinderMapperImpl");
  }
}
