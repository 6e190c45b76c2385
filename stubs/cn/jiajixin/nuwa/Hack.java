package cn.jiajixin.nuwa;

/**
 * Stand-in for the Nuwa hot-fix marker class. Nuwa's build step referenced it from every class so
 * that patched classes could replace them; it is never instantiated and does nothing.
 */
public class Hack {
}
