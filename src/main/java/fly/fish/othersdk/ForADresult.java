/*
 * Declares six void callbacks, each taking one boolean flag, which an implementer supplies to
 * receive reported results.
 */
package fly.fish.othersdk;

public interface ForADresult {

    public void isInit(boolean is);
    public void isShow(boolean is);
    public void isClose(boolean is);
    public void isCLick(boolean is);
    public void isOver(boolean is);
    public void videoSuccess(boolean is);
}
