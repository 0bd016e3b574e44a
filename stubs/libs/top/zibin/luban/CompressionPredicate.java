// Stand-in for Luban (top.zibin.luban; not served by any registry): only the members this app calls.
package top.zibin.luban;

/** Decides per path whether a file is compressed; false returns the file as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
