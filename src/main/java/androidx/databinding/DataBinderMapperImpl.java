package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use: it holds the app's own mapper, which knows the
 * data-binding layouts of com.dravovex, and the one of the com.sellelor.pedometer module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravovex.DataBinderMapperImpl());
    addMapper(new com.sellelor.pedometer.DataBinderMapperImpl());
  }
}
