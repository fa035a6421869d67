/*
 * One sort choice, with a display title, the sort-key value and a selected flag; the two-argument
 * constructor leaves selected false.
 */
package app.profile;

public class FilterOption {
    public String title;

    public String  value;
    public boolean selected;

    public FilterOption(String title, String value, boolean selected) {
        this.title = title;
        this.value = value;
        this.selected = selected;
    }

    public FilterOption(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
