package app.policy.info;

// Dummy placeholder class...
public class InfoPlaceholder
{
}
