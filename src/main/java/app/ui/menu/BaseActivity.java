package app.ui.menu;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's menu activities.
 */
public class BaseActivity extends AppCompatActivity {
}
