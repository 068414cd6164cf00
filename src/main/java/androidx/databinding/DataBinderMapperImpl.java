package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's binding mapper, which brings in the mappers it
 * depends on (akeetabone's, the base adapters' and the adapter helper's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new ai.solvovex.app.britetro.DataBinderMapperImpl());
    }
}
