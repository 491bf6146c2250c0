/*
 * Stand-in for ButterKnife: the app's binding class uses names that the published library lacks,
 * and its artifacts are AARs that Maven leaves off the class path. The type of a generated
 * binding.
 */
package butterknife;

public interface Unbinder {
    /** Clears the bound fields and listeners. */
    void unbind();
}
