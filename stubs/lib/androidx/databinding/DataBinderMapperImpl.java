// Stand-in for androidx.databinding.DataBinderMapperImpl, which a Gradle build generates into the app.
package androidx.databinding;

/** The app-wide mapper DataBindingUtil uses: the app module's mapper and, through it, its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welronor.telrerio.DataBinderMapperImpl());
    }
}
