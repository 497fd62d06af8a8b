// Stands for a dependency-injection module holding the app context.
package module;

public class AppModule {
    public Object context;
}
