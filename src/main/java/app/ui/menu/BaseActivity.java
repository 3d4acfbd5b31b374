package app.ui.menu;

import h.AppCompatActivity;

/**
 * Base of the app's menu activities.
 */
public class BaseActivity extends AppCompatActivity {
}
