package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates by this name, normally generated per app by
 * the data-binding compiler. It merges the app's own mapper (com.sytenia.design.forusall.
 * DataBinderMapperImpl, which knows activity_shop); that mapper brings in the data-binding
 * adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.sytenia.design.forusall.DataBinderMapperImpl());
    }
}
