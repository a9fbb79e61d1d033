/*
 * Contract for attaching a view to a presenter and detaching it.
 */
package cn.solnolia.manager.base;

public interface Presenter<V> {

    void attachView(V presenterView);

    void detachView();

}
