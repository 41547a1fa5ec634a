/*
 * Callback contract for one network result: success delivers the data with a flag saying it came
 * from cache, and failure delivers a ResponseThrowable.
 */
package cn.com.elrotor.composebase.mvvm.model;

public interface MvvmNetworkObserver<NETWORK_DATA> {
	void onSuccess(NETWORK_DATA networkData, boolean fromCache);
	void onFailure(ResponseThrowable e);
}
