/*
 * Declares no members; InnerTransferInteractorImpl implements it.
 */
package io.zalsarix.feature.coin.impl.domain.send.inner;

public interface InnerTransferInteractor {

}
