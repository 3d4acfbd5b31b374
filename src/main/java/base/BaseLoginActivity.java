package base;

import h.AppCompatActivity;

public class BaseLoginActivity extends AppCompatActivity {
}
