// Stands for Firebase Realtime Database's View: its query spec.
package view;

public class View {
    public QuerySpec query;
}
