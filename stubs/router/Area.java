// Stand-in for the router device, for runs and tests: the hook for one job area's special cases.
package router;

import org.w3c.dom.Element;

/**
 * One job area's special cases of the router stand-in. An area answers the commands whose answer
 * the generic rule of {@link RouterServer} can't give, and returns false for all others (it may
 * also update the state first and then leave the answer to the generic rule).
 */
interface Area {
    boolean answer(RouterServer router, RouterServer.Command c, Element response) throws Exception;
}
