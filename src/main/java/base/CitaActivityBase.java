package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's outermost screen base; the appointment screens are handled through this type. */
public class CitaActivityBase extends AppCompatActivity {
}
