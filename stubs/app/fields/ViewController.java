// Stand-in for Material's dropdown-menu end icon: no field of the app has one, so none is made; MultiActionClickListener's kind 13 names it.
package app.fields;

public class ViewController {
    public void handleClick() {
    }
}
