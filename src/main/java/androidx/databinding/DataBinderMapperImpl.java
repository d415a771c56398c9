package androidx.databinding;

/**
 * Mapper that DataBindingUtil creates when it loads (what the data-binding compiler would
 * generate for the app): it joins the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talrivel.chihirotelephone.DataBinderMapperImpl());
  }
}
