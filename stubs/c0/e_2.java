// Declarations only (an AndroidX piece app.start.handlers.MultiCallback names by its shortened name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package c0;

public interface e_2 {
    void j(int state);

    void k(int position);

    void o(int position, float offset);
}
