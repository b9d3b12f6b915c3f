/*
 * Builds the More screen toolbar parts chosen by index. One part is the toolbar itself, padded
 * below the status bar, with its actions built from the stored context and state. The other two
 * are icon buttons whose click actions are ScreenActions objects made from the context. Each
 * button's icon comes from a MoreComposableLambda over the same State, and each click action is
 * kept in the composer's remember slots so it survives recomposition.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import android.content.Context;

import app.debug.actions.ScreenActions;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;

import io.zalsarix.feature.more.impl.presentation.main.composable.MoreComposableLambda;
import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MoreToolbarLambda implements Function2 {
   public final int index;
public final Context context;
public final  State state;
   
public MoreToolbarLambda(Context context,State composable,int index) {
	  this.index=index;
      this.context = context;
      this.state=composable;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
	   // Index 0 builds the first icon button, 1 builds the toolbar, and any other value builds
	   // the button tagged systemMessagesButton.
	   switch(index){
	   case 0: {
		   Composer composer = (Composer)composerArg;
		   int changed = ((Integer)changedArg).intValue();
		   if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			   Context context = this.context;
			   // changedInstance and rememberedValue each consume the next slot of this group, so
			   // they must run in this order on every composition.
			   boolean contextChanged = composer.changedInstance(context);
			   Object onClick = composer.rememberedValue();
			   // The click action is remembered and rebuilt only when the context changes.
			   boolean remembered = false;
			   if (!contextChanged) {
				   Composer.Companion.getClass();
				   // rememberedValue returns Empty on the first composition, so a first pass and a
				   // new context both fall through to build the action.
				   remembered = onClick != Composer.Companion.getEmpty();
			   }
			   if (!remembered) {
				   onClick = new ScreenActions(context, 19);
				   // The new action goes into the slot that rememberedValue just read, so the next
				   // composition finds and reuses it.
				   composer.updateRememberedValue(onClick);
			   }
			   // rememberComposableLambda keeps one lambda instance for this key across
			   // recompositions. Index 1 makes MoreComposableLambda draw moreIcon from the state's
			   // number.
			   IconButtonKt.IconButton((Function0)onClick, null, false, null, null, null, (Function2)ComposableLambdaKt.rememberComposableLambda(533737446, true, new MoreComposableLambda(this.state, 1, (byte) 0), composer, 54), composer, 1572864, 62);
		   } else {
			   composer.skipToGroupEnd();
		   }
		   return Unit.INSTANCE;
	   }
	   case 1: {
		   Composer composer = (Composer)composerArg;
		   int changed = ((Integer)changedArg).intValue();
		   if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			   // statusBarsPadding insets the toolbar by the status bar's height.
			   Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
			   Color.Companion.getClass();
			   // The actions slot gets a remembered MoreToolbarActions built from the same context
			   // and state this lambda holds.
			   ToolbarComponentKt.toolbar(modifier, null, null, (Function3)ComposableLambdaKt.rememberComposableLambda(-1089976591, true, new MoreToolbarActions(this.context, this.state), composer, 54), false, composer, 3072, 22);
		   } else {
			   composer.skipToGroupEnd();
		   }
		   return Unit.INSTANCE;
	   }
	   default: {
		   Composer composer = (Composer)composerArg;
		   int changed = ((Integer)changedArg).intValue();
		   if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			   Context context = this.context;
			   boolean contextChanged = composer.changedInstance(context);
			   Object onClick = composer.rememberedValue();
			   // The click action is remembered and rebuilt only when the context changes.
			   boolean remembered = false;
			   if (!contextChanged) {
				   Composer.Companion.getClass();
				   remembered = onClick != Composer.Companion.getEmpty();
			   }
			   if (!remembered) {
				   // Same remembered-click pattern as case 0, with 27 passed to ScreenActions
				   // instead of 19.
				   onClick = new ScreenActions(context, 27);
				   composer.updateRememberedValue(onClick);
			   }
			   Function0 action = (Function0)onClick;
			   // Index 9 matches no listed case in MoreComposableLambda, so its default branch
			   // draws moreIcon. The button is tagged systemMessagesButton through withTestId.
			   IconButtonKt.IconButton(action, ComposeToolsKt.withTestId(Modifier.Companion, "systemMessagesButton"), false, null, null, null, (Function2)ComposableLambdaKt.rememberComposableLambda(1122114722, true, new MoreComposableLambda(this.state, 9, (byte) 0), composer, 54), composer, 1572912, 60);
		   } else {
			   composer.skipToGroupEnd();
		   }
		   return Unit.INSTANCE;
	   }
	   }
   }
}
