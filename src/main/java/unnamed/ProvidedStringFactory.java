/*
 * On each get call, reads the module's config value again and passes it through a non-null check
 * with a message before returning it.
 */
package unnamed;

public final class ProvidedStringFactory implements ValueProvider {
    public final ProvidesModule module;

    public ProvidedStringFactory(ProvidesModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        String result = module.config.value;
        NullChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
