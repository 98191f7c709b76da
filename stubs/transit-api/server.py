#!/usr/bin/env python3
"""Stand-in for the public transit web API (v3, JSON:API) that the app reads through data/api.

No machine here reaches the real service, so this small server answers the same requests from
data.json beside it. Every answer is computed from that data, the request and the server's clock:
shapes are encoded from the routes' stops, predictions from the trips' start times.

    python3 stubs/transit-api/server.py PORT      (serves on 127.0.0.1:PORT)
"""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')) as data_file:
    DATA = json.load(data_file)
STOPS = DATA['stops']
ROUTES = {route['id']: route for route in DATA['routes']}
TRIPS = {trip['id']: trip for trip in DATA['trips']}
MINUTES_BETWEEN_STOPS = 2


class NotFound(Exception):
    pass


def ids(value, known):
    """The comma-separated ids of a filter; each must be known."""
    wanted = [one for one in value.split(',') if one]
    if any(one not in known for one in wanted):
        raise NotFound()
    return wanted


def ref(kind, one):
    return {'data': {'type': kind, 'id': one} if one else None}


def resource(kind, one, attributes, relationships=None):
    found = {'type': kind, 'id': one, 'attributes': attributes}
    if relationships:
        found['relationships'] = relationships
    return found


def route_resource(route):
    return resource('route', route['id'], {key: route[key] for key in
                                           ('short_name', 'long_name', 'direction_names', 'type', 'sort_order')})


def stop_resource(one):
    stop = STOPS[one]
    return resource('stop', one, {key: stop[key] for key in ('name', 'latitude', 'longitude')},
                    {'parent_station': ref('stop', stop.get('parent_station'))})


def encode_polyline(points):
    """Google's encoded polyline format, at five decimal places."""
    out, last = [], (0, 0)
    for point in points:
        scaled = tuple(int(round(degrees * 1e5)) for degrees in point)
        for delta in (scaled[0] - last[0], scaled[1] - last[1]):
            value = ~(delta << 1) if delta < 0 else delta << 1
            while value >= 0x20:
                out.append(chr((0x20 | (value & 0x1f)) + 63))
                value >>= 5
            out.append(chr(value + 63))
        last = scaled
    return ''.join(out)


def shape_resource(route):
    points = [(STOPS[one]['latitude'], STOPS[one]['longitude']) for one in route['stops']]
    return resource('shape', 'shape-' + route['id'], {'polyline': encode_polyline(points)},
                    {'route': ref('route', route['id'])})


def iso(moment):
    return moment.isoformat(timespec='seconds')


def vehicle_resource(vehicle, now):
    attributes = {key: vehicle[key] for key in ('label', 'latitude', 'longitude', 'bearing', 'speed', 'direction_id')}
    attributes['last_updated'] = iso(now - datetime.timedelta(seconds=20))
    return resource('vehicle', vehicle['id'], attributes, {'route': ref('route', vehicle['route'])})


def trip_resource(trip):
    return resource('trip', trip['id'], {'headsign': trip['headsign'], 'direction_id': trip['direction_id']},
                    {'route': ref('route', trip['route']), 'service': ref('service', trip['service'])})


def predictions_at(stop, now):
    """One prediction for each trip still to reach the stop; a trip's last stop has no departure."""
    found = []
    for trip in DATA['trips']:
        stops = ROUTES[trip['route']]['stops']
        order = stops if trip['direction_id'] == 0 else stops[::-1]
        if stop not in order:
            continue
        index = order.index(stop)
        minutes = trip['starts_in'] + index * MINUTES_BETWEEN_STOPS
        if minutes < 0:
            continue
        arrival = now + datetime.timedelta(minutes=minutes)
        departure = None if index == len(order) - 1 else iso(arrival + datetime.timedelta(seconds=30))
        found.append(resource('prediction', 'prediction-%s-%s' % (trip['id'], stop),
                              {'arrival_time': iso(arrival), 'departure_time': departure,
                               'direction_id': trip['direction_id']},
                              {'route': ref('route', trip['route']), 'stop': ref('stop', stop),
                               'trip': ref('trip', trip['id'])}))
    return sorted(found, key=lambda prediction: prediction['attributes']['arrival_time'])


def answer(parts, query):
    now = datetime.datetime.now().astimezone().replace(microsecond=0)
    kind = parts[0] if parts else ''
    if len(parts) == 2 and kind in ('routes', 'stops'):
        if parts[1] not in (ROUTES if kind == 'routes' else STOPS):
            raise NotFound()
        return {'data': route_resource(ROUTES[parts[1]]) if kind == 'routes' else stop_resource(parts[1])}
    if len(parts) != 1:
        raise NotFound()
    if kind == 'routes':
        routes = sorted(ROUTES.values(), key=lambda route: route['sort_order'])
        if 'filter[stop]' in query:
            stops = ids(query['filter[stop]'], STOPS)
            routes = [route for route in routes if any(stop in route['stops'] for stop in stops)]
        return {'data': [route_resource(route) for route in routes]}
    if kind == 'stops':
        if 'filter[route]' not in query:
            return {'data': [stop_resource(one) for one in STOPS]}
        stops = []
        for route in ids(query['filter[route]'], ROUTES):
            stops += [one for one in ROUTES[route]['stops'] if one not in stops]
        return {'data': [stop_resource(one) for one in stops]}
    if kind == 'shapes':
        return {'data': [shape_resource(ROUTES[route]) for route in ids(query.get('filter[route]', ''), ROUTES)]}
    if kind == 'vehicles':
        routes = ids(query.get('filter[route]', ''), ROUTES)
        return {'data': [vehicle_resource(vehicle, now) for vehicle in DATA['vehicles'] if vehicle['route'] in routes]}
    if kind == 'predictions':
        found = []
        for stop in ids(query.get('filter[stop]', ''), STOPS):
            found += predictions_at(stop, now)
        document = {'data': found}
        if 'trip' in query.get('include', '').split(','):
            trips = sorted({prediction['relationships']['trip']['data']['id'] for prediction in found})
            document['included'] = [trip_resource(TRIPS[trip]) for trip in trips]
        return document
    if kind == 'alerts':
        stops = ids(query.get('filter[stop]', ''), STOPS)
        return {'data': [resource('alert', alert['id'], {key: alert[key] for key in
                                                         ('header', 'short_header', 'service_effect', 'description')})
                         for alert in DATA['alerts'] if any(stop in alert['stops'] for stop in stops)]}
    raise NotFound()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query, keep_blank_values=True).items()}
        try:
            status, document = 200, answer([part for part in url.path.split('/') if part], query)
        except NotFound:
            status, document = 404, {'errors': [{'status': '404', 'code': 'not_found', 'title': 'Resource Not Found'}]}
        body = json.dumps(document).encode()
        try:
            self.send_response(status)
            self.send_header('Content-Type', 'application/vnd.api+json')
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)
        except (BrokenPipeError, ConnectionResetError):
            pass  # the app dropped the request: a newer one replaced it

    def log_message(self, format, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
