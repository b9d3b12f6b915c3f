/*
 * Supplies the resolver for CallbackToFutureAdapter, which hands it a completer. The resolver
 * wraps that completer in a CameraOptionsTask and passes the task to the control's d.execute. Kind
 * 0 builds the task with kind 1, and any other kind builds it with kind 0. The returned string
 * labels the resulting future.
 */
package camera.options;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * 相机选项解析器
 * <p>
 * 作用：实现 CallbackToFutureAdapter.Resolver，将相机选项任务提交到相机控制的执行器执行
 *
 * @param control：Camera2CameraControl 实例，用于执行具体相机选项操作
 * @param kind：任务类型（0=添加选项，其他=清除选项）
 */
public final class CameraOptionsResolver implements CallbackToFutureAdapter.Resolver {

    public final int kind;  // 任务类型：0=添加选项，其他=清除选项

    public final Camera2CameraControl control;  // Camera2 相机控制实例

    public CameraOptionsResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.kind = i;
        this.control = camera2CameraControl;
    }

    /**
     * 实现 CallbackToFutureAdapter.Resolver 接口，执行具体相机选项任务
     * <p>
     * 作用：将相机选项任务提交到相机控制的执行器，由任务持有回调完成器
     *
     * param completer：Future 回调完成器
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        // The resolver returns immediately after handing off the task, so the completer is
        // completed, if at all, only by later work.
        switch (this.kind) {

            case 0:
                // 添加选项
                // 块作用：将 CameraOptionsTask（addCaptureRequestOptions）提交到相机控制的执行器
                Camera2CameraControl camera2CameraControl = this.control;  // 相机控制实例
                // The kinds are inverted between the two classes: resolver kind 0 maps to task
                // kind 1 here.
                camera2CameraControl.d.execute(new CameraOptionsTask(camera2CameraControl, completer, 1));  // 执行选项任务

                // CallbackToFutureAdapter uses this return value as the future's debug tag, so it
                // shows in the future's string form.
                return "addCaptureRequestOptions";
            default:
                // 清除选项
                // 块作用：将 CameraOptionsTask（clearCaptureRequestOptions）提交到相机控制的执行器
                Camera2CameraControl camera2CameraControl2 = this.control;  // 相机控制实例
                camera2CameraControl2.d.execute(new CameraOptionsTask(camera2CameraControl2, completer, 0));  // 执行选项任务

                // Any kind other than 0 ends up here and builds task kind 0.
                return "clearCaptureRequestOptions";
        }
    }
}
