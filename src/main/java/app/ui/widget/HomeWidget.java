package app.ui.widget;

/**
 * The home tab's widget slot (Britetro_HomeV1Fragment.homeWidget). The app declares the field and
 * calls nothing on it, so the type has no members.
 */
public class HomeWidget {
}
