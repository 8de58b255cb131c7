// Stand-in for androidx.databinding.DataBindingComponent, which a Gradle build generates into the app.
package androidx.databinding;

/** Holds the instance binding adapters; the app declares none, so it has no members. */
public interface DataBindingComponent {
}
