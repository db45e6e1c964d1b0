/*
 * Immutable playlist entry: a type code, a file path and a name, which toString returns for
 * display.
 */
package lplayer.app.pro;

final class music {
    final String type;
    final String path;
    final String name;

    music(String type, String path, String name) {
        this.type = type;
        this.path = path;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
