/*
 * Wraps a language model and a callback into a no-argument action that passes the model's code to
 * the callback when invoked.
 */
package app.language;

import io.zalsarix.lib.entity.models.LanguageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LanguageCodeAction implements Function0 {
   public final int kind;
   public final Function1 callback$inlined;
   public final LanguageModel language$inlined;

   public LanguageCodeAction(Function1 callback, LanguageModel language, int kind) {
      this.kind = kind;
      this.callback$inlined = callback;
      this.language$inlined = language;
   }

   @Override
   public final Object invoke() {
      // Both branches send the same code, so the kind value never changes the outcome. The code is
      // read from the model on each call.
      switch (this.kind) {
      case 0:
         this.callback$inlined.invoke(this.language$inlined.getCode());
         return Unit.INSTANCE;
      default:
         this.callback$inlined.invoke(this.language$inlined.getCode());
         return Unit.INSTANCE;
      }
   }
}
