package base;

/** Marks the activities that log the user in. */
public interface LoginScreen {
}
