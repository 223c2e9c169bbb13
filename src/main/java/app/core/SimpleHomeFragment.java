package app.core;

/** The home screen where the app is not the full version; it shows the same parts. */
public class SimpleHomeFragment extends HomeFragment {
}
