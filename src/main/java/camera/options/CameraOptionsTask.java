/*
 * Runs on the control's d executor and installs a new pending completer on a Camera2CameraControl.
 * It sets flag b, fails any earlier completer in g with OperationCanceledException, and stores its
 * own completer in g. If flag a is false it stops there and leaves b true. Otherwise it starts a
 * future built from r over the implementation held in c, adds a d_2 listener on d, and clears b.
 * Both kinds run identical steps.
 */
package camera.options;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.r;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * 相机选项任务
 * <p>
 * 作用：在相机控制的执行器中运行，取消旧的回调完成器并登记新的完成器，必要时请求更新相机
 *
 * @param control：Camera2CameraControl 实例，用于执行相机操作的上下文
 * @param completer：Future 回调完成器，用于通知任务执行结果
 * @param kind：任务类型（0=清除选项，1=添加选项）；两种类型执行相同的步骤
 */
public final class CameraOptionsTask implements Runnable {

    /**
     * Only 0 is tested. Every other value runs the default branch, which matches case 0 step for
     * step.
     */
    public final int kind;  // 任务类型：0=清除选项，1=添加选项

    public final Camera2CameraControl control;  // Camera2 相机控制实例

    public final CallbackToFutureAdapter.Completer completer;  // Future 回调完成器

    public CameraOptionsTask(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int i) {
        this.kind = i;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    /**
     * 执行任务的 run 方法
     * <p>
     * 作用：以取消异常结束旧的回调完成器，登记新的完成器，并在条件满足时发起更新
     */
    @Override // java.lang.Runnable
    public final void run() {

        switch (this.kind) {

            case 0:
                // 清除选项（kind == 0）
                Camera2CameraControl camera2CameraControl = this.control;  // 相机控制实例
                // b is set before the completer swap and cleared only at the end of the update
                // path, so an early exit below leaves it true.
                camera2CameraControl.b = true;

                CameraControl.OperationCanceledException operationCanceledException =
                        new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");  // 创建取消异常

                CallbackToFutureAdapter.Completer<Void> completer = camera2CameraControl.g;  // 获取现有回调完成器

                // Cancelling the earlier completer first means at most one completer is ever
                // stored in g. A caller still waiting on the older future gets
                // OperationCanceledException.
                if (completer != null) {
                    // 存在旧回调完成器：以取消异常结束它
                    completer.d(operationCanceledException);  // 通知旧任务取消
                    camera2CameraControl.g = null;  // 清空旧回调
                }

                // The new completer is only stored here and not completed, so its future stays
                // pending until other code completes it.
                camera2CameraControl.g = this.completer;  // 设置新回调完成器
                // When a is false, nothing further happens: no future is started and b stays true.
                if (!camera2CameraControl.a) {
                    break;
                }

                final Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.c;  // 相机控制实现

                // getClass makes a null c fail here with NullPointerException before any future is
                // built.
                camera2CameraControlImpl.getClass();  // 空检查

                // nonCancellationPropagating means that cancelling the returned future does not
                // cancel the inner one created from r.
                ListenableFuture<Void> nonCancellationPropagating =
                        Futures.nonCancellationPropagating(CallbackToFutureAdapter.a(
                                new r(camera2CameraControlImpl, 7)));

                // The listener runs on d, the same executor this task runs on.
                nonCancellationPropagating.addListener(
                        new d_2(camera2CameraControl, 23),  // 完成监听器
                        camera2CameraControl.d);  // 回调执行器

                // b is cleared right after the listener is attached, before the future has
                // completed.
                camera2CameraControl.b = false;
                break;  // 任务执行完成
            default:
                // 添加选项（kind != 0）
                Camera2CameraControl camera2CameraControl2 = this.control;  // 相机控制实例
                // This branch repeats case 0 exactly, including leaving b true when a is false.
                camera2CameraControl2.b = true;

                CameraControl.OperationCanceledException operationCanceledException2 =
                        new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");  // 创建取消异常

                CallbackToFutureAdapter.Completer<Void> completer2 = camera2CameraControl2.g;  // 获取现有回调完成器

                if (completer2 != null) {
                    // 存在旧回调完成器：以取消异常结束它
                    completer2.d(operationCanceledException2);  // 通知旧任务取消
                    camera2CameraControl2.g = null;  // 清空旧回调
                }

                camera2CameraControl2.g = this.completer;  // 设置新回调完成器

                if (!camera2CameraControl2.a) {
                    break;
                }

                final Camera2CameraControlImpl camera2CameraControlImpl2 = camera2CameraControl2.c;  // 相机控制实现

                camera2CameraControlImpl2.getClass();  // 空检查

                ListenableFuture<Void> nonCancellationPropagating2 =
                        Futures.nonCancellationPropagating(CallbackToFutureAdapter.a(
                                new r(camera2CameraControlImpl2, 7)));

                nonCancellationPropagating2.addListener(
                        new d_2(camera2CameraControl2, 23),  // 完成监听器
                        camera2CameraControl2.d);  // 回调执行器

                camera2CameraControl2.b = false;
                break;
        }
    }
}
