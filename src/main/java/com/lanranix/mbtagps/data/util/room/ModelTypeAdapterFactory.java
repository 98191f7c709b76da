/*
 * Gson type adapter factory that wraps only Model subtypes. On write it calls onSerialize before
 * delegating. On read it accepts a full JSON object, or a bare string taken as an id, and runs
 * onDeserialize on the result. create returns null for every other type, so Gson moves on to its
 * next factory. The delegate comes from getDelegateAdapter, which skips this factory, so the
 * wrapper does not recurse into itself.
 */
package com.lanranix.mbtagps.data.util.room;

import com.lanranix.mbtagps.data.model.Model;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ModelTypeAdapterFactory implements TypeAdapterFactory {


  /**
   * Wraps the delegate adapter for one Model type; mType supplies the raw class needed to build an
   * instance from a bare id.
   */
  class TLObjectTypeAdapter<T extends Model> extends TypeAdapter<T> {
    Gson gson = new GsonBuilder()
        .create();

    TypeAdapter<T> delegateAdapter;
    TypeToken<T> mType;

    public TLObjectTypeAdapter(TypeAdapter<T> delegateAdapter, TypeToken<T> type) {
      this.delegateAdapter = delegateAdapter;
      mType = type;
    }

    @Override
    public void write(JsonWriter out, T object) throws IOException {
      // A null model is written as JSON null without calling onSerialize.
      if (null == object) {
        out.nullValue();
      }
      else {
        object.onSerialize();
        delegateAdapter.write(out, object);
      }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T read(JsonReader in) throws IOException {

      // Stays null for a JSON null or when building from an id fails.
      T t = null;

      // check for object
      if (in.peek() == JsonToken.BEGIN_OBJECT) {

        // A full object is parsed by the delegate, and onDeserialize runs after all fields are
        // set.
        t = delegateAdapter.read(in);
        t.onDeserialize();


      }
      // check for primitive
      else if (in.peek() == JsonToken.STRING) {

        // A bare string such as "abc" becomes a new instance whose id is "abc", with its other
        // fields left at their defaults.
        String id = in.nextString();
        try {
          //noinspection unchecked
          t = (T) mType.getRawType().newInstance();
          t.setId(id);
          t.onDeserialize();
        } catch (Exception e) {
          e.printStackTrace();
          t = null;
        }

      } else {
        // Any other token must be a literal null; for a number, array or boolean,
        // JsonReader.nextNull throws IllegalStateException.
        in.nextNull();
      }

      return t;
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

    if (!Model.class.isAssignableFrom(type.getRawType())) {
      return null;
    }


    // Passing this factory makes Gson return the next adapter in line for the type, the one it
    // would have used without this factory.
    TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(this, type);
    TypeAdapter<T> adapter = new TLObjectTypeAdapter(delegateAdapter, type);
    return adapter;

  }

}
