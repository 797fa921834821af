package _968275fa3be._668aba993b0;

/**
 * Stand-in for the app-protection helper that the protection vendor injects into the build; it is
 * only created, and its native library is not rebuilt.
 */
public class fd3243adc51 {
}
