/*
 * Empty AppCompatActivity subclass serving as a shared base type.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseLoginActivity extends AppCompatActivity {
}
