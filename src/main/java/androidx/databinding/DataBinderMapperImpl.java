package androidx.databinding;

/**
 * The app-side mapper that DataBindingUtil loads by this name. It hands every layout lookup on to
 * the app's own mapper, which also brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obdetra.android.DataBinderMapperImpl());
  }
}
