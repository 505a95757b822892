package ZalroTec;

import java.util.Vector;

/**
 * The execution context of a script: the current line and the stack of running statements.
 */
public class vuc
{
    public int line;
    public final Vector<mvc> stack = new Vector<mvc>();

    public void b(final int line) {
        this.line = line;
    }

    public void a(final mvc statement) {
        this.stack.add(statement);
    }

    /**
     * Removes the top entry, not the statement passed in, so pushes and pops must pair. On an
     * empty stack it throws ArrayIndexOutOfBoundsException.
     */
    public void b(final mvc statement) {
        this.stack.remove(this.stack.size() - 1);
    }
}
