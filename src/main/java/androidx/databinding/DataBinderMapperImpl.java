package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use: it holds the app's own mapper, which knows the
 * data-binding layouts of com.dravovex.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravovex.DataBinderMapperImpl());
  }
}
