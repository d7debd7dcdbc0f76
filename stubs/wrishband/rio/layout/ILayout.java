// Stand-in for the maker's framework wrishband.rio (layout.ILayout): a layout of the framework.
package wrishband.rio.layout;

public interface ILayout {
}
