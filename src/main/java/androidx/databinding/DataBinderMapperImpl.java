package androidx.databinding;

/**
 * What the data-binding compiler writes for this app: the mapper DataBindingUtil starts from, which
 * merges in the app module's mapper (and through it the mappers that one collects).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.pelrerel.amiondroid.presentation.DataBinderMapperImpl());
  }
}
