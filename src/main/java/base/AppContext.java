package base;

/** The base class of the app's screens (an AppCompatActivity). */
public class AppContext extends CitaActivityBase {
}
