package androidx.databinding;

/**
 * App-level merged mapper that an app build generates; DataBindingUtil loads it by this name and
 * it hands every layout on to the app's mapper, which collects the SDK's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.pelnovia.mongkiem.tieudao.DataBinderMapperImpl());
  }
}
