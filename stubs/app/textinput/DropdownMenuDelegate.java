// Declarations only (the drop-down end icon delegate the library copies in app.textinput name), the smallest the library copies
// that name it compile against; nothing in the app runs it.
package app.textinput;

public abstract class DropdownMenuDelegate extends EndIconDelegate {
    public long dropdownPopupActivatedAt;
    public boolean dropdownPopupDirty;
    public boolean editTextHasFocus;

    public DropdownMenuDelegate(EndIconLayout layout) {
        super(layout);
    }

    public abstract void toggleDropdown();

    public abstract void setEndIconChecked(boolean checked);
}
